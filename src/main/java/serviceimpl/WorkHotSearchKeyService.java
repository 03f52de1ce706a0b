/*
 * Caches one hot search keyword for other modules. init starts an io-thread request for the hot
 * words and stores the first keyword, and getHotSearchKey only reads that cache, so callers get
 * null until the response lands.
 */
package serviceimpl;

import android.content.Context;

import com.jz.basic.network.ApiManager;
import com.torlanex.workimpl.bean.searchwork.SearchHotWordsBean;
import com.torlanex.workimpl.net.NApiOfWork;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Provider "/workService/workHotSearchKey": the first hot search word, loaded once when the
 * provider starts; null until it has arrived or when there is none.
 */
public class WorkHotSearchKeyService implements com.torlanex.workimpl.ui.findwork.IWorkHotSearchKeyService {
    /**
     * This field is written on an io thread and read on the caller's thread, so volatile makes the
     * new value visible to readers.
     */
    private volatile String hotSearchKey;

    @Override
    public void init(Context context) {
        ApiManager.getAnnotationApiService(NApiOfWork.class)
                .getHotWords()
                .subscribeOn(Schedulers.io())
                .subscribe(root -> {
                    List<SearchHotWordsBean> list = root.getData() == null ? null : root.getData().getList();
                    // Only a successful response with a non-empty list sets the key. A failure, or
                    // an empty or missing list, leaves it unchanged, and the error handler
                    // swallows network errors.
                    if (root.success() && list != null && !list.isEmpty()) {
                        hotSearchKey = list.get(0).getKeyword();
                    }
                }, e -> {
                });
    }

    @Override
    public String getHotSearchKey() {
        return hotSearchKey;
    }
}
