/*
 * Builds a TripTracking from one trip_tracking row, converting the two schedule columns from
 * numeric values into DateTime objects through MappingUtils.
 */
package com.dortavik.trips.dao.mappers;

import com.dortavik.trips.model.TripTracking;
import com.dortavik.trips.utils.MappingUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.jdbi.v3.core.mapper.RowMapper;
import org.jdbi.v3.core.statement.StatementContext;

public class TripTrackingMapper implements RowMapper<TripTracking> {

	@Override
	public TripTracking map(ResultSet resultSet, StatementContext statementContext) throws SQLException {
		// The schedule columns are read with getLong, so a NULL time reaches convertToDateTime as
		// 0 rather than null; a NULL sequence likewise becomes 0.
		return TripTracking.builder().id(resultSet.getLong("id")).tripId(resultSet.getLong("trip_id"))
				.locationCode(resultSet.getString("location_code")).sequence(resultSet.getInt("sequence"))
				.scheduledArrivalTime(MappingUtils.convertToDateTime(resultSet.getLong("scheduled_arrival_time")))
				.scheduledDepartureTime(MappingUtils.convertToDateTime(resultSet.getLong("scheduled_departure_time")))
				.build();
	}
}
