package app.gift.box

import app.home.LazyValueFactory

/**
 * The five gift tab titles of the gift dialog, in the order of its five gift pages (what LazyValueFactory
 * kind 14 builds); UserItemClickListener names the tabs from this list.
 */
@Suppress("UNCHECKED_CAST")
fun GiftPanelContent(): ArrayList<String> = LazyValueFactory(14).invoke() as ArrayList<String>
