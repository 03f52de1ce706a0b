// Stand-in for the xUtils 3 (org.xutils) callback types; written from this project's callers.
package org.xutils.common;

public interface Callback {

    /**
     * Of the nested callback types in xUtils, only CommonCallback and CancelledException are here;
     * Cancelable, ProgressCallback and CacheCallback are missing.
     */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
