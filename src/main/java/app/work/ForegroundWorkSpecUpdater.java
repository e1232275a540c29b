package app.work;

import androidx.work.impl.WorkDatabase;

import workspec.WorkSpecEntry;
import workspec.WorkSpecEntryDao;
import workspec.WorkSpecEntryDaoImpl;

/**
 * Registers a work spec with the foreground processor when the spec exists and needsTracking.
 */
public final class ForegroundWorkSpecUpdater implements Runnable {
    public final androidx.work.impl.foreground.a_2 foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkSpecUpdater(androidx.work.impl.foreground.a_2 foregroundProcessor, WorkDatabase workDatabase, String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecEntryDao workSpecDao = this.workDatabase.p();
        String specId = this.workSpecId;
        WorkSpecEntry workSpec = ((WorkSpecEntryDaoImpl) workSpecDao).findById(specId);

        // An unknown id or a spec that needs no tracking is skipped without any signal.
        if (workSpec != null && workSpec.needsTracking()) {
            // u, v and the call to w happen under r so they stay consistent. w receives the whole
            // set v, not just the new spec.
            synchronized (this.foregroundProcessor.r) {
                this.foregroundProcessor.u.put(this.workSpecId, workSpec);
                this.foregroundProcessor.v.add(workSpec);

                androidx.work.impl.foreground.a_2 processorProxy = this.foregroundProcessor;
                processorProxy.w.b(processorProxy.v);
            }
        }
    }
}
