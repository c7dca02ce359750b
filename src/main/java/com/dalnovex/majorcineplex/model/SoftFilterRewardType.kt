/*
 * Fixed integer codes for reward sort orders; POPULARITY, not the first entry, holds 0.
 */
package com.dalnovex.majorcineplex.model

//////////////////////////////////////////////////////
//  SoftFilterRewardType
//////////////////////////////////////////////////////

enum class SoftFilterRewardType(val value: Int)
{
    LATEST(1),
    POPULARITY(0),
    LOW2HIGH(2),
    HIGH2LOW(3)

}
