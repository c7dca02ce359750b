// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): told when a drag ends. Not the real library.
package com.crystal.crystalrangeseekbar.interfaces

interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number?, maxValue: Number?)
}
