/*
 * Holds the area, row and column of a seat within a group.
 */
package hall

class SeatInGroup(var areaNumber: Int, var rowIndex: Int, var colIndex: Int)
