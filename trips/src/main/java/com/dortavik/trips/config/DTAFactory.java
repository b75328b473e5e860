/*
 * Lets Jdbi bind Joda DateTime arguments as BIGINT epoch milliseconds.
 */
package com.dortavik.trips.config;

import java.sql.Types;

import org.jdbi.v3.core.argument.AbstractArgumentFactory;
import org.jdbi.v3.core.argument.Argument;
import org.jdbi.v3.core.config.ConfigRegistry;
import org.joda.time.DateTime;

public class DTAFactory extends AbstractArgumentFactory<DateTime>{
  DTAFactory() {
    super(Types.BIGINT);
  }

  @Override
  protected Argument build(DateTime value, ConfigRegistry config) {
      return (position, statement, ctx) -> {
        // A DateTime one second past the epoch binds as 1000, whatever its time zone.
        statement.setLong(position, value.getMillis());
      };
  }
}
