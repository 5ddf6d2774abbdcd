/*
 * Builds Handlers for a Looper, asynchronous where the platform allows, and at init wraps one for
 * the main looper in a dispatcher, leaving null if that throws.
 */
package mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {

    @Volatile
    private var choreographer:Choreographer? = null

    init {
        // 创建主线程调度器，失败时结果为 null
        val main = (try {
            HandlerDispatcher(createHandler(Looper.getMainLooper()))
        } catch (e:Throwable) {
            null
        }) as MainDispatcher?
    }

    @JvmStatic
    fun createHandler(looper:Looper):Handler{
        // From API 28 Handler.createAsync is looked up and invoked reflectively as a static method
        // with the looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync",Looper::class.java)
            return createAsyncMethod.invoke(null,looper) as Handler
        }
        // Below API 28 the (Looper, Callback, boolean) constructor is tried with async set to
        // true; if it is absent, a plain Handler is returned instead.
        val constructor:Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,Handler.Callback::class.java,Boolean::class.javaPrimitiveType)
        } catch (c:NoSuchMethodException){
            return Handler(looper)
        }
        return constructor.newInstance(looper,null,true)
    }

}
