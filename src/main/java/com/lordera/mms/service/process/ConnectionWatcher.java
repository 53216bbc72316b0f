/*
 * Tracks at most one remote binder at a time and relays its death. linkBinder swaps the watched
 * binder, unlinking the old one before linking the new one, and isLinked reports whether the
 * current binder is still alive. binderDied clears the link, forwards the death to the delegate
 * recipient and marks the app as not in the foreground.
 */
package com.lordera.mms.service.process;

import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.IInterface;
import android.os.RemoteException;

import com.lordera.mms.service.AppStatus;

/**
 * Simple utility to watch a connection
 *
 */
public class ConnectionWatcher implements DeathRecipient {
    DeathRecipient recipient;
    /**
     * Volatile, and each method copies it to a local first, so the null check and the call that
     * follows act on the same binder.
     */
    private volatile IBinder linkedBinder;

    public ConnectionWatcher( DeathRecipient recipient ) {
        this.recipient = recipient;
    }

    public void linkBinder( IInterface client ) {
        IBinder clientBinder = null;

        if ( client == null ) {
            clientBinder = null;
        } else {
            clientBinder = client.asBinder();
        }

        IBinder binderToLink = clientBinder;

        IBinder previousLinkedBinder = linkedBinder;

        // Passing the binder that is already linked does nothing, and passing null just drops the
        // old link.
        if ( previousLinkedBinder != binderToLink ) {
            if ( previousLinkedBinder != null ) {
                previousLinkedBinder.unlinkToDeath( this, 0 );
                linkedBinder = null;
            }

            // A binder that is already dead is not linked, so linkedBinder stays null and isLinked
            // returns false; a RemoteException leaves it null the same way.
            if ( binderToLink != null && binderToLink.isBinderAlive() ) {
                try {
                    binderToLink.linkToDeath( this, 0 );
                    linkedBinder = binderToLink;
                } catch ( RemoteException ex ) {
                    return;
                }
            }

        }
    }

    public boolean isLinked() {
        IBinder binderToCheck = linkedBinder;
        return ( binderToCheck != null && binderToCheck.isBinderAlive() );
    }

    @Override
    public void binderDied() {
        IBinder binderToUnlink = linkedBinder;
        if ( binderToUnlink != null ) {
            binderToUnlink.unlinkToDeath( this, 0 );
            linkedBinder = null;
        }

        if ( recipient != null ) {
            recipient.binderDied();
        }
        // Runs after the delegate, whether or not a binder was linked at the time.
        AppStatus.setForeground(false);
    }
}
