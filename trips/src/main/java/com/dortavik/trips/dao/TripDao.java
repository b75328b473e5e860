/*
 * Declares the SQL for reading, inserting and updating trip rows; Jdbi builds the implementation
 * at runtime, binds Trip bean properties by getter name and turns result rows into Trip objects
 * through TripMapper. createTrip returns the generated id and does not write it into the bean, so
 * a caller that later calls updateTrip must set that id on the Trip first.
 */
package com.dortavik.trips.dao;

import com.dortavik.trips.dao.mappers.TripMapper;
import com.dortavik.trips.model.Trip;

import java.util.List;

import org.jdbi.v3.sqlobject.customizer.Bind;
import org.jdbi.v3.sqlobject.customizer.BindBean;
import org.jdbi.v3.sqlobject.statement.GetGeneratedKeys;
import org.jdbi.v3.sqlobject.statement.SqlQuery;
import org.jdbi.v3.sqlobject.statement.SqlUpdate;
import org.jdbi.v3.sqlobject.statement.UseRowMapper;

public interface TripDao {
  @SqlQuery("select * from trip where id = :id limit 1")
  @UseRowMapper(TripMapper.class)
  Trip getTrip(@Bind("id") Long id);

  /**
   * Runs the same query as getTrip, so the list holds one Trip, or is empty when no row has the
   * id.
   */
  @SqlQuery("select * from trip where id = :id limit 1")
  @UseRowMapper(TripMapper.class)
  List<Trip> getTripList(@Bind("id") Long id);

  @SqlUpdate("INSERT INTO `trip` (code, trip_type, vehicle_number, vehicle_type_id, route_id,"
      + " driver_name, driver_number, provider_code, provider_trip_code, client_code, "
      + "callback_url) "
      + "VALUES (:trip.code, :trip.tripType, :trip.vehicleNumber, :trip.vehicleTypeId, "
      + ":trip.routeId, :trip.driverName, :trip.driverNumber, :trip.providerCode, "
      + ":trip.providerTripCode, :trip.clientCode, :trip.callbackUrl)")
  @GetGeneratedKeys
  Long createTrip(@BindBean(value = "trip") Trip trip);

  /**
   * Writes every listed column from the bean, so a null field stores NULL over the old value; the
   * result is the number of rows changed, 0 when no row has trip.id.
   */
  @SqlUpdate("UPDATE trip SET `code` = :trip.code, `trip_type` = :trip.tripType, "
      + "`vehicle_number` = :trip.vehicleNumber, `vehicle_type_id` = :trip.vehicleTypeId, "
      + "`route_id` = :trip.routeId, `driver_name` = :trip.driverName, "
      + "`driver_number` = :trip.driverNumber, `provider_code` = :trip.providerCode, "
      + "`provider_trip_code` = :trip.providerTripCode, `client_code` = :trip.clientCode, "
      + "`callback_url` = :trip.callbackUrl  WHERE id = :trip.id")
  Integer updateTrip(@BindBean(value = "trip") Trip trip);
  
}
