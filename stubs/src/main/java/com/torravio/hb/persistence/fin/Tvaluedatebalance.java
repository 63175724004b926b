/* Stand-in for the platform: a value-date balance; the module reads none. */
package com.torravio.hb.persistence.fin;

public class Tvaluedatebalance {
}
