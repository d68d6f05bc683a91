/*
 * Holds the Handler on which work is posted, so that it can be removed again.
 */
package app.async.android

import android.os.Handler

class HandlerHolder(val handler: Handler)
