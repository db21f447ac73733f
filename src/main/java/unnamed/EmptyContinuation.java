/*
 * A shared Continuation that discards every result passed to resumeWith and reports the empty
 * coroutine context. The static block creates the single instance and sets that context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
   public static final EmptyContinuation instance;
   @NotNull
   public static final CoroutineContext context;

   public void resumeWith(@NotNull Object result) {
   }

   @NotNull
   public CoroutineContext getContext() {
      return context;
   }

   static {
      EmptyContinuation emptyContinuation = new EmptyContinuation();
      instance = emptyContinuation;
      context = EmptyCoroutineContext.INSTANCE;
   }
}
