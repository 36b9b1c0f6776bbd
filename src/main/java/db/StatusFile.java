package db;

public class StatusFile {
}
