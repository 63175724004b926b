/* Stand-in for the platform: a value-date balance; no job reads one. */
package com.torravio.hb.persistence.fin;

public class Tvaluedatebalance {
}
