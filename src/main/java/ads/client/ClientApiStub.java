/*
 * Decodes IClientApi transactions: each case reads its arguments from data in a fixed order,
 * produces an object, writes no exception and then that object into reply. Codes 1, 2, 3, 8, 10,
 * 12, 13, 14 and 15 pass the decoded arguments to the nine abstract ClientApiService methods a
 * subclass supplies. Codes 5, 6, 9, 11 and 16 build their result inline, codes 4 and 7 always
 * answer null, and any other code returns false without writing to reply.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import app.injection.CommonUtils;

import ce.DiscoveryResult;
import ce.ObjectWrapper;

import com.google.android.gms.internal.ads.a40;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.kp1;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.nx;
import com.google.android.gms.internal.ads.p30;
import com.google.android.gms.internal.ads.s00;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.sw0;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.tw0;
import com.google.android.gms.internal.ads.xg0;
import com.google.android.gms.internal.ads.yg0;

import java.util.HashMap;
import java.util.Objects;

/**
 * Abstract because the nine ClientApiService methods come from a subclass; S4 itself only decodes
 * arguments and encodes results.
 */
public abstract class ClientApiStub extends ed_2 implements ClientApiService {
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean S4(int code, Parcel data, Parcel reply) {
        // Only case 16 assigns this; it stays null there when the listener binder read from the
        // parcel is null.
        nx eventListener = null;
        // Parcel reads are sequential, so each case must read in exactly the order the caller
        // wrote; one read out of place shifts every later value.
        switch (code) {
            case 1: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) fd_2.a(data, AdSizeParcel.CREATOR);
                String text = data.readString();
                // s00.T4 turns the raw binder into a t00; the same read-then-convert step recurs
                // in every case that takes a remote.
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                // Cases 1, 2 and 13 decode the same layout and differ only in whether R0, z0 or b1
                // receives it.
                IAdManager manager = R0(wrapper, adSize, text, remote, version);
                // The status goes in before the result, because a reader of the reply reads the
                // exception header first and the payload after it.
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 2: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) fd_2.a(data, AdSizeParcel.CREATOR);
                String text = data.readString();
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                IAdManager manager = z0(wrapper, adSize, text, remote, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 3: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                String text = data.readString();
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                // Same layout as case 1 without the AdSizeParcel.
                AdLoaderBuilder builder = Z0(wrapper, text, remote, version);
                reply.writeNoException();
                fd_2.e(reply, builder);
                return true;
            }
            // Consumes the wrapper binder but never uses it and replies with a null object; case 7
            // does the same.
            case 4:
                DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                fd_2.b(data);
                reply.writeNoException();
                fd_2.e(reply, null);
                return true;
            case 5: {
                DiscoveryResult first = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                // The second wrapper is read through d_2.c instead of the asInterface call used
                // for the first.
                DiscoveryResult second = android.support.v4.media.session.d_2.c(data, data);
                // unwrap results are cast straight to FrameLayout, so a wrapper holding any other
                // type throws ClassCastException here.
                FrameLayout layout = (FrameLayout) ObjectWrapper.unwrap(first);
                FrameLayout layout1 = (FrameLayout) ObjectWrapper.unwrap(second);
                // Built directly from the two layouts; no abstract method is involved.
                tw0 delegate = new tw0(layout, layout1);
                reply.writeNoException();
                fd_2.e(reply, delegate);
                return true;
            }
            case 6: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                // The context is unwrapped from the wrapper and given to hf0.c with the remote and
                // version before the builder is configured.
                Context context = (Context) ObjectWrapper.unwrap(wrapper);
                a40 builder = hf0.c(context, remote, version).S();
                // Throws NullPointerException when the unwrapped context is null, so builder.a is
                // never set to null.
                Objects.requireNonNull(context);
                builder.a = context;
                // The reply object comes from the built component's field d through zzb(), not
                // from an abstract method.
                kp1 result = (kp1) builder.b().d.zzb();
                reply.writeNoException();
                fd_2.e(reply, result);
                return true;
            }
            case 7:
                DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                fd_2.b(data);
                reply.writeNoException();
                fd_2.e(reply, null);
                return true;
            case 8: {
                DiscoveryResult wrapper = android.support.v4.media.session.d_2.c(data, data);
                p30 info = zzl(wrapper);
                reply.writeNoException();
                fd_2.e(reply, info);
                return true;
            }
            case 9: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                sh0 result = (sh0) hf0.c((Context) ObjectWrapper.unwrap(wrapper), null, version).I.zzb();
                reply.writeNoException();
                fd_2.e(reply, result);
                return true;
            }
            case 10: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) fd_2.a(data, AdSizeParcel.CREATOR);
                String text = data.readString();
                int version = data.readInt();
                fd_2.b(data);
                // Case 1's layout without a remote binder.
                IAdManager manager = d3(wrapper, adSize, text, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 11: {
                DiscoveryResult viewWrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                DiscoveryResult firstMapWrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                DiscoveryResult secondMapWrapper = android.support.v4.media.session.d_2.c(data, data);
                // Three wrappers in order, a view and then two maps; each cast throws
                // ClassCastException if the wrapped object has another type.
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                HashMap hashMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
                HashMap hashMap2 = (HashMap) ObjectWrapper.unwrap(secondMapWrapper);
                sw0 holder = new sw0(view, hashMap, hashMap2);
                reply.writeNoException();
                fd_2.e(reply, holder);
                return true;
            }
            case 12: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                String text = data.readString();
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                a60 manager = h2(wrapper, text, remote, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 13: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                AdSizeParcel adSize = (AdSizeParcel) fd_2.a(data, AdSizeParcel.CREATOR);
                String text = data.readString();
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                IAdManager manager = b1(wrapper, adSize, text, remote, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 14: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                d80 manager = u3(wrapper, remote, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 15: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                fd_2.b(data);
                i30 manager = Y1(wrapper, remote, version);
                reply.writeNoException();
                fd_2.e(reply, manager);
                return true;
            }
            case 16: {
                DiscoveryResult wrapper = DiscoveryResult.Stub.asInterface(data.readStrongBinder());
                t00 remote = s00.T4(data.readStrongBinder());
                int version = data.readInt();
                // The fourth argument is an optional listener binder read after the version.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the object itself when it lives in this process
                    // and was registered under this descriptor; otherwise, or when the local
                    // object is not an nx, the binder is wrapped in a new mx.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    eventListener = iface instanceof nx ? (nx) iface : new mx(binder);
                }
                fd_2.b(data);
                Context context = (Context) ObjectWrapper.unwrap(wrapper);
                fg0 component = hf0.c(context, remote, version);
                fg0 parent = component.c;
                xg0 builder = new xg0(parent);
                Objects.requireNonNull(context);
                builder.b = context;
                // A null listener binder leaves eventListener null, so this throws
                // NullPointerException; code 16 needs a listener to succeed.
                Objects.requireNonNull(eventListener);
                builder.c = eventListener;
                // Both checks run on values that already passed requireNonNull above, just before
                // yg0 is built.
                CommonUtils.checkBuilderRequirement(Context.class, (Context) builder.b);
                CommonUtils.checkBuilderRequirement(nx.class, (nx) builder.c);
                // xg0 only collects the context and listener; yg0 is built from them plus the
                // parent component, and its e.zzb() gives the reply object.
                f31 result = (f31) new yg0(parent, (Context) builder.b, (nx) builder.c).e.zzb();
                reply.writeNoException();
                fd_2.e(reply, result);
                return true;
            }
            // Unknown codes write nothing and report the transaction as not handled.
            default:
                return false;
        }
    }
}
