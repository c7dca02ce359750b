// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): told while a thumb moves. Not the real library.
package com.crystal.crystalrangeseekbar.interfaces

interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number?, maxValue: Number?)
}
