/*
 * Groups several small callbacks behind one class that switches on kind. apply handles three
 * cases: kind 0 forwards a tl argument to a static ad operation, kind 1 reads one long from a
 * cursor, and other kinds serialize a Report to bytes with the shared report encoder. The other
 * methods list a registrar's components, look up the installing package's name, and handle a
 * dialog confirmation.
 */
package app.func;

import android.content.Context;
import android.database.Cursor;

import androidx.arch.core.util.Function;

import app.dialog.AuthDialog;

import appinfo.VersionComponent;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.google.firebase.components.ComponentRegistrar;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;

import components.RegistrarReader;

import encoders.DataEncoder;

import event.Encoding;
import event.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import model.Report;

import persistence.EventStore;

import reports.ReportSerializer;

public final class InstallerFunction implements Function, EventStore.Mapper, VersionComponent.Extractor, RegistrarReader, Transformer, AuthDialog.Callback {
    public final int kind;

    public InstallerFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object callback) {
        switch (kind) {
            case 0:
                return b_2.B((tl) callback);
            case 1:
                Encoding encoding = EventStore.encoding;
                // Only column 0 of the first row is read. An empty cursor gives null instead of a
                // number, so callers must allow for a missing value.
                return !((Cursor) callback).moveToNext() ? null : Long.valueOf(((Cursor) callback).getLong(0));
            default:
                Report report = (Report) callback;
                // Calling getClass() here works as a null check: it throws NullPointerException
                // before encoding starts if the report, or on the next call the encoder, is null.
                report.getClass();
                DataEncoder encoder = ReportSerializer.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException from the encoder is swallowed. The method then returns
                    // whatever bytes were written before the failure, which may be none.
                    encoder.encode(report, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public List read(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public String extract(Context context) {
        // The package manager returns null when no installer is recorded, for example for a
        // sideloaded app. That case becomes an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName : "";
    }

    @Override
    public void onConfirm() {
        int i = MainActivity.index;
    }
}
