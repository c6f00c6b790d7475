/*
 * Holds two objects whose meaning depends on the role in use. As a Function, they are two strings
 * passed with a tl argument to a static ad operation. As a task continuation, owner is a client
 * and source is a Task that yields an HttpURLConnection. The continuation reads the response code
 * and, on 200, feeds the response stream to a listener. It then schedules a retry, signals
 * completion, or reports a ServerException, and returns a completed task with a null result.
 */
package app.func;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import fetch.ServerException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public final class FetchContinuation implements Function, Continuation {
    public final Object owner, source;

    public FetchContinuation(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) owner;
        Task connectionTask = (Task) source;
        int[] table = com.google.firebase.remoteconfig.internal.d_2.p;
        client.getClass();
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // Rethrowing a failed connection task as an IOException sends it through the same
            // catch and finally path as a network error, with responseCode still null.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // The finally block's h(false) runs on every exit, including when an exception skips
            // this call.
            client.h(true);
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = Integer.valueOf(connection.getResponseCode());
            if (responseCode.intValue() == 200) {
                // Written while holding the client's monitor, so threads that synchronize on the
                // client see the new value.
                synchronized (client) {
                    client.c = 8;
                }
                client.o.e(0, com.google.firebase.remoteconfig.internal.c_2.f);
                a_2 streamListener = client.j(connection);
                HttpURLConnection streamConnection = streamListener.b;
                if (streamConnection != null) {
                    try {
                        InputStream inputStream = streamConnection.getInputStream();
                        streamListener.b(inputStream);
                        inputStream.close();
                    } catch (IOException unused) {
                    } finally {
                        // The stream connection is disconnected even when reading fails. Read
                        // errors are swallowed, so the outcome logic in the outer finally still
                        // runs.
                        streamConnection.disconnect();
                    }
                }
            }
        } catch (IOException unused) {
        } finally {
            com.google.firebase.remoteconfig.internal.d_2.b(connection);
            client.h(false);
            // A missing response code counts as retryable.
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.d_2.c(responseCode);
            if (retryable) {
                client.k(new Date(client.n.currentTimeMillis()));
            }
            // A null or retryable code stamps the current time and then calls g(). A 200 calls g()
            // without the stamp. Any other code, for example 404 when c(404) is false, builds the
            // generic message with 404 formatted in and reports it as a ServerException.
            if (retryable || responseCode.intValue() == 200) {
                client.g();
            } else {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // For 403, text read from the error stream replaces the generic message.
                // connection cannot be null here, because a response code was read from it.
                if (responseCode.intValue() == 403) {
                    message = com.google.firebase.remoteconfig.internal.d_2.e(connection.getErrorStream());
                }
                client.f(new ServerException(responseCode.intValue(), message, 0));
            }
        }
        return Tasks.forResult((Object) null);
    }

    @Override
    public Object apply(Object tlCallback) {
        // In this role owner and source must be Strings, while then() needs a client and a Task,
        // so one instance can serve only one of the two roles.
        return AppLovinAdImpl.b((String) owner, (String) source, (tl) tlCallback);
    }
}
