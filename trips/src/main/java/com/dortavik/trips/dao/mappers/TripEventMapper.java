/*
 * Turns one trip_event row into a TripEvent.
 */
package com.dortavik.trips.dao.mappers;

import com.dortavik.trips.commons.enums.TripEventStatus;
import com.dortavik.trips.model.TripEvent;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.jdbi.v3.core.mapper.RowMapper;
import org.jdbi.v3.core.statement.StatementContext;
import org.springframework.stereotype.Component;

@Component
public class TripEventMapper implements RowMapper<TripEvent> {

  @Override
  public TripEvent map(ResultSet resultSet, StatementContext statementContext)
      throws SQLException {
    // A NULL id or trip_id becomes 0 through getLong; the status lookup throws
    // IllegalArgumentException when the stored text matches no TripEventStatus constant and
    // NullPointerException when the column is NULL, which fails the whole query.
    return TripEvent.builder()
        .id(resultSet.getLong("id"))
        .tripId(resultSet.getLong("trip_id"))
        .locationCode(resultSet.getString("location_code"))
        .status(TripEventStatus.valueOf(resultSet.getString("status")))
        .build();
  }
}
