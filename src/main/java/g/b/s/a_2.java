/*
 * Holds two shared k_2 instances and registers factories for two more. Each factory is a Callable
 * that returns a field of its own holder class, and each Callable's result is passed through
 * a.s0.a.h.g.e.l.a_2.h. The results for a_5 and b are kept; the other two are discarded.
 */
package g.b.s;

import g.b.k_2;
import g.b.q.g.l_2;
import g.b.q.g.m_2;

import java.util.concurrent.Callable;

public final class a_2 {

    public static final k_2 a_5;

    public static final k_2 b;

    static {
        a.s0.a.h.g.e.l.a_2.h(new h_2());
        a_5 = a.s0.a.h.g.e.l.a_2.h(new b_2());
        b = a.s0.a.h.g.e.l.a_2.h(new c_2());
        // Reading the instance makes sure its class is initialized.
        m_2 scheduler = m_2.b;
        m_2 sameScheduler = m_2.b;
        a.s0.a.h.g.e.l.a_2.h(new f_2());
    }

    /**
     * A holder class, and so its k_2, is first initialized when call() reads its field, not when
     * the Callable is created.
     */
    public static final class b_2 implements Callable {
        @Override
        public Object call() throws Exception {
            return a_3.a;
        }
    }

    public static final class a_3 {
        public static final k_2 a = new g.b.q.g.b_2();
    }

    public static final class c_2 implements Callable {
        @Override
        public Object call() throws Exception {
            return d_2.a;
        }
    }

    public static final class d_2 {
        public static final k_2 a = new g.b.q.g.d_2();
    }

    public static final class f_2 implements Callable {
        @Override
        public Object call() throws Exception {
            return e_2.a;
        }
    }

    public static final class e_2 {
        public static final k_2 a = new g.b.q.g.e_2();
    }

    public static final class h_2 implements Callable {
        @Override
        public Object call() throws Exception {
            return g_2.a;
        }
    }

    public static final class g_2 {
        public static final k_2 a = new l_2();
    }
}
