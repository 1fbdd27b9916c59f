package app.listener;

import java.util.List;

/**
 * Supplies the audience list with the IDs of the users who sit on a seat.
 */
public interface AudienceListListener {
    List<String> getOccupiedIds();
}
