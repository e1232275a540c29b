package app.listeners;

public final class AdOptionsListener extends z3.c_2 {
    @Override
    public final void c(z3.j_2 loadAdError) {
    }
}
