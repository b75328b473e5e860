/*
 * Builds a Trip from one row of the trip table for the DAO queries that name it as their row
 * mapper, copying each column into the matching builder field.
 */
package com.dortavik.trips.dao.mappers;

import com.dortavik.trips.model.Trip;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.jdbi.v3.core.mapper.RowMapper;
import org.jdbi.v3.core.statement.StatementContext;
import org.springframework.stereotype.Component;

@Component
public class TripMapper implements RowMapper<Trip> {

  @Override
  public Trip map(ResultSet resultSet, StatementContext statementContext)
			throws SQLException {
		// Only the trip's own columns are read, so the inherited audit fields stay null; a NULL id
		// column becomes 0 because getLong cannot return null.
		return Trip.builder().id(resultSet.getLong("id"))
				.code(resultSet.getString("code"))
				.tripType(resultSet.getString("trip_type"))
				.vehicleNumber(resultSet.getString("vehicle_number"))
				.vehicleTypeId(resultSet.getString("vehicle_type_id"))
				.routeId(resultSet.getString("route_id"))
				.driverName(resultSet.getString("driver_name"))
				.driverNumber(resultSet.getString("driver_number"))
				.providerCode(resultSet.getString("provider_code"))
				.providerTripCode(resultSet.getString("provider_trip_code"))
				.clientCode(resultSet.getString("client_code"))
				.callbackUrl(resultSet.getString("callback_url"))
				.build();
  }
}
