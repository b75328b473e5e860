-- The trips service's tables. Scheduled times are epoch milliseconds; status holds
-- TripEventStatus names.
CREATE TABLE IF NOT EXISTS trip (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(255),
  trip_type VARCHAR(255),
  vehicle_number VARCHAR(255),
  vehicle_type_id VARCHAR(255),
  route_id VARCHAR(255),
  driver_name VARCHAR(255),
  driver_number VARCHAR(255),
  provider_code VARCHAR(255),
  provider_trip_code VARCHAR(255),
  client_code VARCHAR(255),
  callback_url VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS trip_tracking (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  trip_id BIGINT,
  location_code VARCHAR(255),
  sequence INT,
  scheduled_arrival_time BIGINT,
  scheduled_departure_time BIGINT
);

CREATE TABLE IF NOT EXISTS trip_event (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  trip_id BIGINT,
  location_code VARCHAR(255),
  status VARCHAR(32)
);
