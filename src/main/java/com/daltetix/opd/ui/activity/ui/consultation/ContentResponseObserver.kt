/*
 * Publishes the result of a content request into the view model's invoiceFile holder. A response
 * becomes a success carrying its data. A failure becomes an error whose message is parsed from an
 * HTTP error body.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class ContentResponseObserver(val viewModel: ConsultationViewModel) : Observer<BaseResponse<Content>>
{
    override fun onSubscribe(d: Disposable)
    {
    }

    override fun onError(e: Throwable)
    {
        var msg = ""
        if (e is HttpException)
        {
            // Any missing link in this chain, or a null parse result, keeps the message empty;
            // string() consumes the error body.
            msg = e.response()?.errorBody()?.string()?.let { ErrorMessageParser<Any>().parse(it) } ?: msg
        }
        e?.printStackTrace()
        // Non-HTTP errors report an empty message. Nothing is posted when the throwable is null.
        if (e != null)
            viewModel.invoiceFile.value = Resource.error(msg, null)
    }

    override fun onNext(content: BaseResponse<Content>)
    {
        // A response whose data is null is still posted as a success.
        viewModel.invoiceFile.value = Resource.success(content?.data)
    }

    override fun onComplete()
    {
    }
}
