package app.listeners;

// Does nothing with the callback.
public final class EmptyResultCallback extends z3.c_2 {
    @Override
    public void c(z3.j_2 result) {
    }
}
