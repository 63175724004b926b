-- Stand-in for the platform: the tables only the native SQL reads; Hibernate runs it after creating the schema.
CREATE CONSTANT FNCFHASTA VALUE TIMESTAMP '2999-12-31 00:00:00';
CREATE TABLE ttiposgarantia (ctipogarantia VARCHAR(4), descripcion VARCHAR(60), fhasta TIMESTAMP);
CREATE TABLE ttiposbien (ctipobien INTEGER, descripcion VARCHAR(60), fhasta TIMESTAMP);
CREATE TABLE tgruposproducto (csubsistema VARCHAR(2), cgrupoproducto VARCHAR(4), descripcion VARCHAR(60), fhasta TIMESTAMP);
CREATE TABLE tproducto (csubsistema VARCHAR(2), cgrupoproducto VARCHAR(4), cproducto VARCHAR(4), descripcion VARCHAR(60), fhasta TIMESTAMP);
CREATE TABLE tproductomoneda (csubsistema VARCHAR(2), cgrupoproducto VARCHAR(4), cproducto VARCHAR(4), cmoneda VARCHAR(3), fhasta TIMESTAMP);
