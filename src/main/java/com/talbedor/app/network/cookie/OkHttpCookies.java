/*
 * Lets an OkHttp Cookie be saved with Java serialization by writing its fields one by one, since
 * the Cookie itself is held only in transient fields. readObject rebuilds a cookie from those
 * fields into clientCookies. getCookies returns that rebuilt cookie when there is one, and
 * otherwise the cookie given to the constructor. After a round trip the constructor field is null,
 * because transient fields are not restored.
 */
package com.talbedor.app.network.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {

    private final transient Cookie cookies;

    private transient Cookie clientCookies;


    public OkHttpCookies(Cookie cookie) {
        this.cookies = cookie;
    }


    /**
     * Returns the deserialized copy if readObject has run, else the cookie passed to the
     * constructor.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * readObject reads these nine values back in this exact order, so any change here must be
     * mirrored there.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    //cookies 从序列化流中还原
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标记被读取但不参与重建
        in.readBoolean();


        // Rebuilds the cookie from the values read above, in the same order they were written.
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt);

        // hostOnlyDomain keeps the rebuilt cookie matching only its exact host, while domain also
        // lets it match subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);

        builder = builder.path(path);
        // secure() and httpOnly() take no argument, so each flag is applied only when it was true.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        clientCookies = builder.build();

    }
}
