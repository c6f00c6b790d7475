/*
 * Kinds 0 and 1 forward a tl argument to one of two ad operations. Any other kind queries the
 * database for transport contexts. As a token listener, it stores each generated token in
 * in-memory storage.
 */
package app.func;

import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import event.Encoding;

import java.util.List;

import persistence.ContextRowMapper;
import persistence.EventStore;

public final class MultiFunction implements Function, EventStore.Mapper, INativeTokenGeneratorListener {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object callback) {
        switch (kind) {
            case 0:
                return b_2.O((tl) callback);
            case 1:
                return AppLovinNativeAdImpl.x((tl) callback);
            default:
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) callback;
                Encoding encoding = EventStore.encoding;
                // The join keeps only contexts that at least one event points to. distinct removes
                // repeats when a context has several events. readCursor maps each row with a new
                // ContextRowMapper.
                return (List) EventStore.readCursor(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ContextRowMapper());
        }
    }

    @Override
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }
}
