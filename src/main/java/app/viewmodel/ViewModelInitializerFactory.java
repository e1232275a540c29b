package app.viewmodel;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;

import common.Checks;

/**
 * Builds a view model by matching the requested class against the registered initializers. It only
 * works through the CreationExtras path.
 */
public final class ViewModelInitializerFactory implements f0_2.a_2 {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final <T extends e0_2> T b(Class<T> cls, CreationExtras creationExtras) {
        T createdVM = null;
        ViewModelInitializer<?>[] initializerArray = this.initializers;
        int length = initializerArray.length;
        int index = 0;

        // Every initializer is visited; the last one registered for the class decides the result.
        while (true) {
            if (index >= length) {
                break;
            }
            ViewModelInitializer<?> it = initializerArray[index];
            if (Checks.areEqual(it.viewModelClass, cls)) {
                Object result = it.initializer.invoke(creationExtras);
                // A result that is not an e0_2 becomes null and overwrites any earlier match. If
                // nothing else matched after it, the exception below is thrown.
                if (!(result instanceof e0_2)) {
                    result = null;
                }
                createdVM = (T) ((e0_2) result);
            }
            index++;
        }

        if (createdVM != null) {
            return createdVM;
        }

        StringBuilder errorBuilder = androidx.activity.result.a_2.c("No initializer set for given class ");
        errorBuilder.append(cls.getName());
        throw new IllegalArgumentException(errorBuilder.toString());
    }

    @Override
    public final e0_2 a(Class cls) {
        // The extras-free create path always throws, so callers must go through b with
        // CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Checks.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }
}
