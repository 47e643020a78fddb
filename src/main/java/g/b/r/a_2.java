/*
 * Serializes signals to the wrapped downstream so at most one thread calls into it at a time and
 * nothing reaches it after a terminal signal. A caller that finds no emission running claims it
 * and calls downstream itself. A caller that finds one running adds its value or terminal marker
 * to the shared queue and returns, and the claiming thread replays that queue after its own call.
 */
package g.b.r;

import g.b.j_2;
import g.b.n.b_2;
import g.b.q.j.d_2;

public final class a_2<T> implements j_2<T>, b_2 {

    public final j_2<? super T> a_5;
    public b_2 b;

    /**
     * Set while a thread owns emission; it stays set after a terminal signal, so later callers can
     * only queue.
     */
    public boolean c;
    public g.b.q.j.a_2<Object> d;
    /**
     * Terminal flag; volatile so the unlocked checks at method entry see it.
     */
    public volatile boolean e;

    public a_2(j_2<? super T> actual) {
        this.a_5 = actual;
    }

    @Override
    public void e(b_2 s) {
        // dispose() and b() use the upstream stored here, so they need this to have run with a
        // passing check.
        if (g.b.q.a.b_2.i(b, s)) {
            this.b = s;
            a_5.e(this);
        }
    }

    @Override
    public void d(T t) {
        if (e) {
            return;
        }
        if (t == null) {
            b.dispose();
            c(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                g.b.q.j.a_2<Object> q = d;
                if (q == null) {
                    q = new g.b.q.j.a_2<Object>(4);
                    d = q;
                }
                // Example: B calls d(y) while A is inside a_5.d(x); B queues y in a new four-slot
                // queue and returns, and A's drain loop below delivers y.
                q.a(t);
                return;
            }
            c = true;
        }

        a_5.d(t);

        g.b.q.j.a_2<Object> q;
        for (; ; ) {
            synchronized (this) {
                q = d;
                if (q == null) {
                    // Ownership is released under the same lock that producers check, so nothing
                    // queued is left without a thread to drain it.
                    c = false;
                    return;
                }
                d = null;
            }

            // Each chunk holds four slots; its last slot links to the next chunk.
            Object[] chunk = q.a;
            while (chunk != null) {
                for (int index = 0; index < 4; index++) {
                    Object item = chunk[index];
                    if (item == null) {
                        break;
                    }
                    if (item == d_2.COMPLETE) {
                        a_5.onComplete();
                        return;
                    }
                    if (item instanceof d_2.b_2) {
                        a_5.c(((d_2.b_2) item).a_5);
                        return;
                    }
                    if (item instanceof d_2.a_2) {
                        a_5.e(null);
                    } else {
                        a_5.d((T) item);
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        }
    }

    @Override
    public void c(Throwable t) {
        if (e) {
            a.s0.a.h.g.e.l.a_2.E(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (e) {
                reportError = true;
            } else {
                if (c) {
                    e = true;
                    g.b.q.j.a_2<Object> q = d;
                    if (q == null) {
                        q = new g.b.q.j.a_2<Object>(4);
                        d = q;
                    }
                    Object errorReq = new d_2.b_2(t);
                    // The error replaces the first slot, so the draining thread reaches it before
                    // any values queued earlier and stops there.
                    q.a[0] = errorReq;
                    return;
                }
                e = true;
                c = true;
                reportError = false;
            }
        }
        if (reportError) {
            a.s0.a.h.g.e.l.a_2.E(t);
        } else {
            a_5.c(t);
        }
    }

    @Override
    public void onComplete() {
        if (e) {
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                g.b.q.j.a_2<Object> q = d;
                if (q == null) {
                    q = new g.b.q.j.a_2<Object>(4);
                    d = q;
                }
                q.a(d_2.COMPLETE);
                return;
            }
            e = true;
            c = true;
        }

        a_5.onComplete();
    }

    @Override
    public void dispose() {
        b.dispose();
    }

    @Override
    public boolean b() {
        return b.b();
    }
}
