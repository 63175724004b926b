/* Stand-in for the platform: one Hibernate session a thread, with a transaction begun. */
package com.torravio.common;

import java.io.Serializable;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class Helper {

	private static SessionFactory factory;

	private static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>();

	public static synchronized Session getSession() {
		Session session = SESSION.get();
		if (session == null || !session.isOpen()) {
			if (factory == null) {
				factory = new Configuration().configure().buildSessionFactory();
			}
			session = factory.openSession();
			session.beginTransaction();
			SESSION.set(session);
		}
		return session;
	}

	public static Object getBean(Class<?> pClass, Object pKey) {
		return getSession().get(pClass, (Serializable) pKey);
	}

	public static void saveOrUpdate(Object pBean) {
		getSession().saveOrUpdate(pBean);
	}

	@SuppressWarnings("deprecation")
	public static SQLQuery createSQLQuery(String pSql) {
		return getSession().createSQLQuery(pSql);
	}
}
