/*
 * Holds one observable string that setData writes and observers read through the read-only data
 * view of the same holder.
 */
package com.weldemex.aiassistant.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyViewModel extends ViewModel {
    private MutableLiveData<String> _data = new MutableLiveData<>();
    public LiveData<String> data = _data;

    public void setData(String value) {
        // LiveData's setValue must run on the main thread.
        _data.setValue(value);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
