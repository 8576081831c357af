package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReferenceFinalizer implements Runnable {
   private static final String FINALIZABLE_REFERENCE_NAME = "com.google.common.base.FinalizableReference";
   private final WeakReference<Class<?>> referentClass;
   private final PhantomReference<Object> finalizableReference;
   private final ReferenceQueue<Object> queue;
   private static final Logger logger = Logger.getLogger(ReferenceFinalizer.class.getName());
   private static final Constructor<Thread> threadConstructor = createThreadConstructor();
   private static final Field threadLocalsField = threadConstructor == null ? getThreadLocalsField() : null;

   private ReferenceFinalizer(Class<?> finalizableReferenceClass, ReferenceQueue<Object> queue, PhantomReference<Object> finalizableReference) {
      this.queue = queue;
      this.referentClass = new WeakReference<>(finalizableReferenceClass);
      this.finalizableReference = finalizableReference;
   }

   private static Constructor<Thread> createThreadConstructor() {
      try {
         return Thread.class.getConstructor(ThreadGroup.class, Runnable.class, String.class, Long.TYPE, Boolean.TYPE);
      } catch (Throwable e) {
         return null;
      }
   }

   private static Field getThreadLocalsField() {
      try {
         Field inheritableThreadLocals = Thread.class.getDeclaredField("inheritableThreadLocals");
         inheritableThreadLocals.setAccessible(true);
         return inheritableThreadLocals;
      } catch (Throwable e) {
         logger.log(Level.INFO, "Couldn't access Thread.inheritableThreadLocals. Reference finalizer threads will inherit thread local values.");
         return null;
      }
   }

   public void run() {
      while(true) {
         try {
            while(this.cleanUp(this.queue.remove())) {
            }

            return;
         } catch (InterruptedException e) {
         }
      }
   }

   private boolean cleanUp(Reference<?> reference) {
      Method finalizeReferentMethod = this.getFinalizeMethod();
      if (finalizeReferentMethod == null) {
         return false;
      } else {
         do {
            reference.clear();
            if (reference == this.finalizableReference) {
               return false;
            }

            try {
               finalizeReferentMethod.invoke(reference);
            } catch (Throwable e) {
               logger.log(Level.SEVERE, "Error cleaning up after reference.", e);
            }

            reference = this.queue.poll();
         } while(reference != null);

         return true;
      }
   }

   public static void startFinalizer(Class<?> finalizableReferenceClass, ReferenceQueue<Object> queue, PhantomReference<Object> frqReference) {
      if (!finalizableReferenceClass.getName().equals("d20")) {
         throw new IllegalArgumentException("Expected com.google.common.base.FinalizableReference.");
      } else {
         ReferenceFinalizer finalizer = new ReferenceFinalizer(finalizableReferenceClass, queue, frqReference);
         String threadName = ReferenceFinalizer.class.getName();
         Thread thread = null;
         if (threadConstructor != null) {
            try {
               thread = (Thread)threadConstructor.newInstance((ThreadGroup)null, finalizer, threadName, 0L, false);
            } catch (Throwable e) {
               logger.log(Level.INFO, "Failed to create a thread without inherited thread-local values", e);
            }
         }

         if (thread == null) {
            thread = new Thread((ThreadGroup)null, finalizer, threadName);
         }

         ((Thread)thread).setDaemon(true);

         try {
            if (ReferenceFinalizer.threadLocalsField != null) {
               ReferenceFinalizer.threadLocalsField.set(thread, (Object)null);
            }
         } catch (Throwable e) {
            logger.log(Level.INFO, "Failed to clear thread local values inherited by reference finalizer thread.", e);
         }

         ((Thread)thread).start();
      }
   }

   private Method getFinalizeMethod() {
      Class<?> finalizableReferenceClass = (Class)this.referentClass.get();
      if (finalizableReferenceClass == null) {
         return null;
      } else {
         try {
            return finalizableReferenceClass.getMethod("finalizeReferent");
         } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
         }
      }
   }
}
