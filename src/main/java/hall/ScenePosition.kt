package hall

/**
 * Where the screen is drawn on the seat map.
 */
enum class ScenePosition {
    /** Above the first row. */
    NORTH
}
