/*
 * Wraps a JSON reply holding a status code, response text, a modified date and a list of
 * EventsItem entries.
 */
package com.allelia.melbournemtc.model.news_event

import com.google.gson.annotations.SerializedName

data class EventsRes(

	@field:SerializedName("response")
	val response: String = "",

	@field:SerializedName("modified_date")
	val modifiedDate: String = "",

	@field:SerializedName("events")
	val events: List<EventsItem>?,

	@field:SerializedName("status")
	val status: Int = 0
)
