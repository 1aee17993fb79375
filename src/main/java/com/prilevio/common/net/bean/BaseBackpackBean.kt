package com.prilevio.common.net.bean

/**
 * The item type of the backpack/prop lists' item click listener (CpPropListFragment reads the
 * tapped item as it); no member of it is read.
 */
open class BaseBackpackBean
