/*
 * Holds the Jdbi SQL for the trip_event table: events are read by the trip they belong to,
 * inserted with a database-generated id and updated by their own id, and each row is built by
 * TripEventMapper.
 */
package com.dortavik.trips.dao;

import com.dortavik.trips.dao.mappers.TripEventMapper;
import com.dortavik.trips.model.TripEvent;

import java.util.List;

import org.jdbi.v3.sqlobject.customizer.Bind;
import org.jdbi.v3.sqlobject.customizer.BindBean;
import org.jdbi.v3.sqlobject.statement.GetGeneratedKeys;
import org.jdbi.v3.sqlobject.statement.SqlQuery;
import org.jdbi.v3.sqlobject.statement.SqlUpdate;
import org.jdbi.v3.sqlobject.statement.UseRowMapper;

public interface TripEventDao {
  /**
   * The argument is matched against trip_id, not the event id, so this returns whichever event of
   * that trip the database yields first.
   */
  @SqlQuery("select * from trip_event where trip_id = :id limit 1")
  @UseRowMapper(TripEventMapper.class)
  TripEvent getTripEvent(@Bind("id") Long id);

  /**
   * Runs the same query as getAllTripEventsForTrip, so it also returns every event row of the
   * trip.
   */
  @UseRowMapper(TripEventMapper.class)
  @SqlQuery("select * from trip_event where trip_id = :tripId")
  List<TripEvent> getAllActiveTripEventsForTrip(@Bind("tripId") Long tripId);

  @UseRowMapper(TripEventMapper.class)
  @SqlQuery("select * from trip_event where trip_id = :tripId")
  List<TripEvent> getAllTripEventsForTrip(@Bind("tripId") Long tripId);

  @GetGeneratedKeys
  @SqlUpdate("INSERT INTO `trip_event` ( trip_id, location_code, status )VALUES "
      + "(:tripEvent.tripId, :tripEvent.locationCode, :tripEvent.status)")
  Long createTripEvent(@BindBean("tripEvent") TripEvent tripEvent);

  @SqlUpdate("UPDATE trip_event SET `trip_id` = :tripEvent.tripId, `location_code` = "
      + ":tripEvent.locationCode, `status` = :tripEvent.status WHERE id = :tripEvent.id")
  Integer updateTripEvent(@BindBean("tripEvent") TripEvent tripEvent);

}
