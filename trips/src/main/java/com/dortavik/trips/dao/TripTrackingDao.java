/*
 * Holds the Jdbi SQL for trip_tracking rows, each placing a trip at a location with a sequence
 * number and scheduled arrival and departure times. Rows are read singly by their own id or all
 * together by trip id, written from TripTracking bean properties, and built by TripTrackingMapper.
 * Inserts return the generated id and updates return the number of changed rows.
 */
package com.dortavik.trips.dao;

import com.dortavik.trips.dao.mappers.TripTrackingMapper;
import com.dortavik.trips.model.TripTracking;

import java.util.List;

import org.jdbi.v3.sqlobject.customizer.Bind;
import org.jdbi.v3.sqlobject.customizer.BindBean;
import org.jdbi.v3.sqlobject.statement.GetGeneratedKeys;
import org.jdbi.v3.sqlobject.statement.SqlQuery;
import org.jdbi.v3.sqlobject.statement.SqlUpdate;
import org.jdbi.v3.sqlobject.statement.UseRowMapper;

public interface TripTrackingDao {

  @SqlQuery("select * from trip_tracking where id = :id limit 1")
  @UseRowMapper(TripTrackingMapper.class)
  TripTracking getTripTracking(Long id);

  /**
   * No ORDER BY is given, so rows come back in the order the database chooses, not by sequence.
   */
  @SqlQuery("select * from trip_tracking where trip_id = :tripId")
  @UseRowMapper(TripTrackingMapper.class)
  List<TripTracking> getAllTripTrackingsForTrip(@Bind("tripId") Long tripId);

  /**
   * Uses the same filter as getAllTripTrackingsForTrip, so it returns every tracking row of the
   * trip.
   */
  @SqlQuery("select * from trip_tracking where trip_id= :tripId")
  @UseRowMapper(TripTrackingMapper.class)
  List<TripTracking> getAllActiveTripTrackingsForTrip(@Bind("tripId") Long tripId);

  @GetGeneratedKeys
  @SqlUpdate("INSERT INTO `trip_tracking` ( trip_id, location_code, sequence,  "
      + "scheduled_arrival_time, scheduled_departure_time) VALUES (:tripTracking.tripId, "
      + ":tripTracking.locationCode, :tripTracking.sequence,  :tripTracking.scheduledArrivalTime, "
      + ":tripTracking.scheduledDepartureTime)")
  Long createTripTracking(@BindBean("tripTracking") TripTracking tripTracking);

  @SqlUpdate("UPDATE trip_tracking SET `trip_id` = :tripTracking.tripId, `location_code` = "
      + ":tripTracking.locationCode, `sequence` = :tripTracking.sequence ,"
      + "`scheduled_arrival_time` = :tripTracking.scheduledArrivalTime ,`scheduled_departure_time`"
      + " = :tripTracking.scheduledDepartureTime  WHERE id = :tripTracking.id")
  Integer updateTripTracking(@BindBean("tripTracking") TripTracking tripTracking);

}
