package com.daltetix.opd.ui.adapter

import android.content.Context
import com.daltetix.opd.R
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

/**
 * Result of a mark/unmark favourite request from the favourite list. On success the item is handed
 * back to the listener as "refresh_fav_list", which reloads the list from page 1; a failure shows
 * the server's error text.
 */
class FavRefreshObserver(
    private val delegate: FavouriteDoctorListAdapter.FavouriteDoctorDelegate,
    private val item: DoctorItem,
    private val listener: ItemActionListener?
) : CompletableObserver {

    override fun onSubscribe(d: Disposable?) {

    }

    override fun onComplete() {
        item.action = "refresh_fav_list"
        listener?.onItemAction(item)
    }

    override fun onError(e: Throwable?) {
        var error = ""
        if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { jsonError ->
                error = ErrorMessageParser<Any>().parse(jsonError)
            }
        }
        e?.printStackTrace()
        e?.message?.let {
            DialogUtils.showSnackbar(
                error.ifEmpty { it }, delegate.context as Context, R.color.redColor
            )
        }
    }

}
