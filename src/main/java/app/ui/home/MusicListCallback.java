/*
 * Handles the reply to the music-list request for EditTabFragment. Only when parsing succeeds, the
 * error code is 0 and the data list has items does it rebuild the fragment's musicList. Entries
 * added by addOriginalMusicItem go before the server entries, then musicAdapter is refreshed. Any
 * other reply leaves the list unchanged.
 */
package app.ui.home;

import java.util.List;

import net.garrinix.cuthome.bean.MusicInfo;
import net.garrinix.cuthome.bean.response.MusicResponse;

import app.util2.GsonHelper;

public class MusicListCallback extends com.lzy.okgo.callback.StringCallback {

    public final EditTabFragment owner;

    public MusicListCallback(EditTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
        MusicResponse response = GsonHelper.fromJson(apiResponse.body(), MusicResponse.class);
        if (response == null)return;
        if (response.getError_code() != 0) return;

        List<MusicInfo> newList = response.getData();
        if (newList == null || newList.isEmpty()) return;
        // A null musicList on the owner drops the reply. A non-null list is refilled in place, so
        // the adapter's reference to it stays valid.
        if (owner.musicList != null) {
            owner.musicList.clear();
            owner.addOriginalMusicItem();
            owner.musicList.addAll(newList);
            owner.musicAdapter.notifyDataSetChanged();
        }
    }

}
