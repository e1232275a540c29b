package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

import function.UnaryFunction;

public final class ViewModelInitializer<T extends e0_2> {
    public final UnaryFunction<CreationExtras, T> initializer;
    public final Class<T> viewModelClass;

    /**
     * Only the class varies: the initializer is always a0_2.p, cast unchecked to the declared
     * type.
     */
    public ViewModelInitializer(Class clazz) {
        a0_2 defaultInitializer = a0_2.p;
        this.viewModelClass = clazz;
        this.initializer = (UnaryFunction<CreationExtras, T>) (UnaryFunction) defaultInitializer;
    }
}
