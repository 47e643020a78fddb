/*
 * Defines a binder callback through which a list of messages or an integer error code is delivered
 * across processes. The receiving side subclasses Stub and implements onSuccess and onFailure. The
 * sending side wraps the IBinder it received with asInterface, which returns either the local
 * object or a Proxy. Proxy writes the interface token and the arguments into a Parcel and
 * transacts with code 1 or 2, and Stub.onTransact checks the token, reads the arguments in the
 * same order and calls the matching method. A process-wide default implementation, held on Proxy
 * and set at most once, takes the call when a transact reports it was not handled.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface IGetRemoteMessageCallback extends IInterface
{
    void onSuccess(List<Message> messages) throws RemoteException;
    void onFailure (int errorCode) throws RemoteException;

    public static abstract class Stub extends Binder implements IGetRemoteMessageCallback
    {
        /**
         * The constructor, asInterface, onTransact and Proxy each repeat this same literal, and
         * all copies must stay identical or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "cn.wildfirechat.client.IGetRemoteMessageCallback";
        /**
         * onTransact and Proxy use the literals 1 and 2 directly, so these numbers must agree with
         * both of them.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailure = 2;

        public Stub()
        {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly instead of a Proxy.
            this.attachInterface((IInterface)this, "cn.wildfirechat.client.IGetRemoteMessageCallback");
        }

        public static IGetRemoteMessageCallback asInterface(IBinder obj)
        {
            if(obj == null)
            {
                return null;
            }
            else
            {
                // This is non-null only when obj is a local Stub registered under this descriptor;
                // otherwise the call must cross the binder and a Proxy is built.
                IInterface iInterface = obj.queryLocalInterface("cn.wildfirechat.client.IGetRemoteMessageCallback");
                return (IGetRemoteMessageCallback)(iInterface != null && iInterface instanceof IGetRemoteMessageCallback?(IGetRemoteMessageCallback)iInterface:new IGetRemoteMessageCallback.Stub.Proxy(obj));
            }
        }

        public static IGetRemoteMessageCallback getDefaultImpl()
        {
            return IGetRemoteMessageCallback.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IGetRemoteMessageCallback impl)
        {
            // Only the first non-null impl is accepted; a later call or a null impl returns false
            // and leaves the stored one unchanged.
            if(IGetRemoteMessageCallback.Stub.Proxy.sDefaultImpl == null && impl != null)
            {
                IGetRemoteMessageCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            else
            {
                return false;
            }
        }

        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code)
            {
                case 1:
                    // Throws SecurityException if the caller wrote a different interface token,
                    // before any argument is read.
                    data.enforceInterface("cn.wildfirechat.client.IGetRemoteMessageCallback");
                    // Reads the list that Proxy.writeTypedList wrote, building each element with
                    // Message.CREATOR; a null list sent by the caller arrives as null.
                    List<Message> messages =
                            data.createTypedArrayList(Message.CREATOR);

                    this.onSuccess(messages);
                    // Marks the reply as exception-free so the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("cn.wildfirechat.client.IGetRemoteMessageCallback");
                    int errorCode = data.readInt();
                    this.onFailure(errorCode);
                    reply.writeNoException();
                    return true;
                // Answers the binder framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString("cn.wildfirechat.client.IGetRemoteMessageCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IGetRemoteMessageCallback
        {
            /**
             * Shared by all proxies in the process and assigned only through setDefaultImpl.
             */
            public static IGetRemoteMessageCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "cn.wildfirechat.client.IGetRemoteMessageCallback";
            }

            public void onSuccess(List<Message> messages) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteMessageCallback");
                    _data.writeTypedList(messages);
                    // Flags 0 makes the call synchronous, so this thread blocks until the Stub has
                    // run onSuccess and written its reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; the
                    // default impl, if one is set, then gets the call locally and the reply is not
                    // read.
                    if (!_status && IGetRemoteMessageCallback.Stub.getDefaultImpl() != null) {
                        IGetRemoteMessageCallback.Stub.getDefaultImpl().onSuccess(messages);
                        return;
                    }
                    // Rethrows any exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // above.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onFailure(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteMessageCallback");
                    _data.writeInt(errorCode);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && IGetRemoteMessageCallback.Stub.getDefaultImpl() != null) {
                        IGetRemoteMessageCallback.Stub.getDefaultImpl().onFailure(errorCode);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }

    /**
     * Ignores both results and has no binder.
     */
    public static class Default implements IGetRemoteMessageCallback {
        public Default() {
        }

        public void onSuccess(List<Message> messages) throws RemoteException {
        }

        public void onFailure(int errorCode) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
