/*
 * Holds a user's level record and derives a numeric level from the level name.
 */
package com.ixririo.yyds.room.model

data class UserLevelInfo(
    /**id*/
    var userId: String? = null,

    var levelName: String? = null,

    var needPoint: Int = 0,

    /**累计等级*/
    var accruePoint: Int = 0,

    /**当前等级*/
    var currentPoint: Int = 0,

    var currentNeedDay: Int = 0,

    var nextNeedDay: Int = 0,
) {

    /**
     * Reads the digits after a "Lv" prefix, so "Lv12" gives 12; a null, empty or unprefixed name
     * gives 0.
     */
    val level: Int
        get() {
            if (!levelName.isNullOrEmpty() && levelName!!.startsWith("Lv")) {
                var levelNum = levelName!!.substring(2)
                return Integer.valueOf(levelNum)
            }
            return 0
        }
}
