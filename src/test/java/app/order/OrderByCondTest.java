/*
 * toOrderString joins the key and a direction: asc when the flag is true, desc when it is false.
 */
package app.order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrderByCondTest {

    @Test
    public void orderStringNamesKeyAndDirection() {
        assertEquals("name desc", new OrderByCond("name", false).toOrderString());
        assertEquals("age asc", new OrderByCond("age", true).toOrderString());
    }
}
