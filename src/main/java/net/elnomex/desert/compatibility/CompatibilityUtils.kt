/*
 * Wraps calls into an optional mod so that they run only when a named class can be loaded, and
 * stop after any failure.
 */
package net.elnomex.desert.compatibility

import net.elnomex.desert.Desert
import java.util.Optional

class CompatibilityUtils {
    abstract class CallTry<T,R> {
        open val checkClass: String? = null

        /**
         * Null until the first tryCall, then cached: true lets calls run, while false is permanent
         * and makes every later tryCall return empty.
         */
        var success:Boolean? = null

        /* Implemented by objects that wrap calls into an optional mod; the call only runs
            once the check class has been found.
         */
        protected abstract fun call(param:T): R


        fun tryCall(param:T): Optional<R> {
            if(success==null && checkClass != null) {
                try {
                    Class.forName(checkClass)
                    success = true
                } catch (e: ClassNotFoundException){
                    Desert.LOGGER.info("Compat class not found : $checkClass")
                    success = false
                }
            } else if (success == null) {
                // With no check class, the call is allowed without any class lookup.
                success = true
            }
            if(success == true) {
                try {
                    return Optional.of(call(param))

                }catch (e: Throwable){
                    Desert.LOGGER.warn("Failed to call function, $e")
                    e.printStackTrace()
                    // One thrown error disables this wrapper for all later calls.
                    success = false
                }
            }
            return Optional.empty()
        }
    }
}
