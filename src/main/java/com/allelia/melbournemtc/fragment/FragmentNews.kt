/*
 * Shows a list of news items in a fragment, kept in a local database and refreshed from the server
 * only when two values held by SharedPrefsUtils differ. Once the view exists, fetchAnnouncements
 * either sends a request, whose callback deletes, updates or inserts rows and then saves the new
 * date, or goes straight to init. init reads every stored row through the newslist getter into
 * mdata and gives it to a NewsAdapter, or shows the empty-state container when there are none. The
 * getter, init and the adapter all share the one mdata list.
 */
package com.allelia.melbournemtc.fragment

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.allelia.melbournemtc.R
import com.allelia.melbournemtc.adapter.NewsAdapter
import com.allelia.melbournemtc.adapter.NewsDataAdapter
import com.allelia.melbournemtc.database.Database
import com.allelia.melbournemtc.model.RequestData
import com.allelia.melbournemtc.model.news_event.NewsEventResponse
import com.allelia.melbournemtc.util.CommonUtil
import com.allelia.melbournemtc.util.RestManager
import com.allelia.melbournemtc.util.SharedPrefsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentNews : Fragment() {
    private var adapter: NewsAdapter? = null
    private lateinit var itemView: View
/**
 * The one list behind the adapter. The newslist getter refills it in place, so the adapter and
 * this field always point to the same object.
 */
private var mdata= ArrayList<NewsDataAdapter>()
    companion object {
        @JvmStatic
        fun newInstance(page: Int): FragmentNews {
            val args = Bundle()
            args.putInt(ARG_PAGE, page)
            val fragment = FragmentNews()
            fragment.arguments = args
            return fragment
        }

        const val ARG_PAGE = "ARG_PAGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a lateinit field because init finds its views through it. attachToRoot is false
        // because the fragment manager adds the view itself.
        itemView = inflater.inflate(R.layout.news_events, container, false)
        return itemView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetching starts here and not in onCreateView, because init and the callbacks need
        // itemView to be set first.
        fetchAnnouncements();
    }
    private fun fetchAnnouncements() {
        // Kept for the callbacks: the fragment may be detached by the time the answer comes.
        val context = requireContext()
        // When the two values are equal, no request is sent and only the stored rows are shown.
        if ((SharedPrefsUtils.get_news_event_server(context).toString()
                        ) != SharedPrefsUtils.get_news_event_date(context)) {
            val key = CommonUtil.generateKey(context)
            val req = RequestData(
                "android",
                DeviceUtils.getUniqueDeviceId(), key,
                SharedPrefsUtils.get_news_event_date(context)
            )
            val apiService = RestManager.NewsEvents(context, req)
            apiService.enqueue(object : Callback<NewsEventResponse?> {
                override fun onResponse(
                    call: Call<NewsEventResponse?>,
                    response: Response<NewsEventResponse?>
                ) {
                    val mDB = Database(context)
                    mDB.openToWrite()
                    val mResponse = response.body()
                    // An error status comes without a body. That, or a status other than 1, leaves
                    // the rows and the local date unchanged, so the next visit requests again.
                    if (mResponse != null && mResponse.status==1){
                        for (i in mResponse.news_event.indices) {
                            val id = mResponse.news_event[i].id
                            val last_modified = mResponse.news_event[i].last_modified

                            val title = mResponse.news_event[i].title
                            val date = mResponse.news_event[i].date

                            val content = mResponse.news_event[i].content
                            // A del_status of "1" removes the row. Any other value updates the row
                            // or inserts it.
                            if (mResponse.news_event[i].del_status == "1") {
                                mDB.delete_news(id)
                            } else {
                                // day, month and year are read from fixed positions of the date
                                val year: Int = date.substring(6, 10).toInt()
                                val month: Int = date.substring(3, 5).toInt()
                                // For a date such as 05/11/2021, positions 0–2 give 05, 3–5 give
                                // 11 and 6–10 give 2021. A shorter string throws
                                // StringIndexOutOfBoundsException and non-digits throw
                                // NumberFormatException, both inside this callback.
                                val day: Int = date.substring(0, 2).toInt()
                                val unix_timeStamp: Long = CommonUtil.getTimeStamp(year, month, day, 12, 1)

                                // Update comes first. A result of 0 means no row had this id, so
                                // the same values are then inserted as a new row.
                                val updatenews = mDB.update_news(
                                    id,
                                    date,
                                    date.substring(6, 10),
                                    title,
                                    last_modified,
                                    unix_timeStamp.toString(),
                                    content
                                )

                                if (updatenews == 0L) {

                                    mDB.insert_news(
                                        id,
                                        date,
                                        date.substring(6, 10),
                                        title,
                                        last_modified,
                                        unix_timeStamp.toString(),
                                        content
                                    )
                                }
                            }

                        }
                        // The date is saved only after the whole loop has run. If an exception
                        // stops the loop partway, the old date stays and the next visit requests
                        // again.
                        SharedPrefsUtils.set_news_event_date(context, mResponse.modified_date)

                    }
                    // The write connection is closed before init, because init's newslist opens
                    // its own read connection. The list is built only while the view exists.
                    mDB.close()
                    if (view != null) init()
                }

                override fun onFailure(
                    call: Call<NewsEventResponse?>,
                    t: Throwable
                ) {
                    Toast.makeText(
                        context,
                        "No Response,Check internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                    // On a network failure, the rows already stored are still shown.
                    if (view != null) init()


                }
            })
        } else {
            // Taken when the two values match, so the list comes from the database alone.
            init()
        }

    }
    /**
     * Sets up the RecyclerView on each call, then chooses between the list and the empty-state
     * view based on how many rows are stored.
     */
    private fun init() {
        itemView.findViewById<RecyclerView>(R.id.rview_news_events).setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager = LinearLayoutManager(context)
        itemView.findViewById<RecyclerView>(R.id.rview_news_events).setLayoutManager(mLayoutManager)

        // specify an adapter

        mdata = newslist;
        // With no rows, the list is hidden and the no_news container is shown. Nothing here sets
        // them back once a later call finds rows.
        if (mdata.size > 0) {
            adapter = NewsAdapter(getContext(), mdata)
            itemView.findViewById<RecyclerView>(R.id.rview_news_events).adapter = adapter;
        } else {
            itemView.findViewById<RecyclerView>(R.id.rview_news_events).visibility = View.GONE
            val container = itemView.findViewById<FrameLayout>(R.id.no_news)
            container?.visibility = View.VISIBLE

        }
    }

    /**
     * mdata is emptied and refilled, and that same list is returned, not a new one.
     */
    private val newslist: ArrayList<NewsDataAdapter>
        get() {
            // Opens its own read connection and closes it before returning. This is why the
            // callback closes its write connection before calling init.
            val mDB = Database(context)
            mDB.openToRead()
            val cursor: Cursor = mDB.get_news()
            // The fragment can outlive its view, so the rows of an earlier view are dropped first.
            mdata.clear()
            // moveToFirst returns false on an empty cursor. mdata then stays empty, and init shows
            // the empty state.
            if (cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name on each row. Their order in the cursor does
                    // not matter as long as the names exist.
                    mdata.add(
                        NewsDataAdapter(
                            cursor.getString(cursor.getColumnIndex("news_id")),
                            cursor.getString(cursor.getColumnIndex("news_title")),
                            cursor.getString(cursor.getColumnIndex("news_date")),
                            cursor.getString(cursor.getColumnIndex("news_year")),
                            cursor.getString(cursor.getColumnIndex("news_content"))
                        )
                    )
                } while (cursor.moveToNext())
            }
            cursor.close()
            mDB.close()
            return mdata
        }
}
