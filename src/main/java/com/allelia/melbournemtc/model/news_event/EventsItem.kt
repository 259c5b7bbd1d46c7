/*
 * Holds one event entry that Gson reads from JSON, with each SerializedName key mapped onto a
 * string field that defaults to empty.
 */
package com.allelia.melbournemtc.model.news_event

import com.google.gson.annotations.SerializedName

data class EventsItem(

	@field:SerializedName("date")
	val date: String = "",

	@field:SerializedName("del_status")
	val delStatus: String = "",

	@field:SerializedName("id")
	val id: String = "",

	@field:SerializedName("title")
	val title: String = "",

	@field:SerializedName("last_modified")
	val lastModified: String = ""
)
