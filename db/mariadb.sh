#!/usr/bin/env bash
# Makes sure a MariaDB server runs on this machine with the database and user the library uses.
# Installs Debian's mariadb-server when it is absent, starts it when no server answers, then
# creates the database and user (names from DB_NAME, DB_USERNAME, DB_PASSWORD, as in
# application.properties). Safe to run again.
set -euo pipefail

DB_NAME="${DB_NAME:-bvnagt}"
DB_USERNAME="${DB_USERNAME:-bvnagt}"
DB_PASSWORD="${DB_PASSWORD:-bvnagt}"

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq
    apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    (setsid mariadbd-safe >/dev/null 2>&1 &)
    for _ in $(seq 1 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`${DB_NAME}\`;
CREATE USER IF NOT EXISTS '${DB_USERNAME}'@'localhost' IDENTIFIED BY '${DB_PASSWORD}';
CREATE USER IF NOT EXISTS '${DB_USERNAME}'@'127.0.0.1' IDENTIFIED BY '${DB_PASSWORD}';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USERNAME}'@'localhost';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USERNAME}'@'127.0.0.1';
SQL
