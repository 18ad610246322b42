package remote

import android.os.RemoteException

/**
 * A RemoteException of a map call, rethrown unchecked (app/home/VideoBoundsUpdater).
 */
class RemoteCallException(cause: RemoteException) : RuntimeException(cause)
