-- Data of the lyrics server stand-in: made-up artists, songs and short lyrics.
CREATE TABLE semass (names TEXT, country TEXT);
CREATE TABLE sesong (artist TEXT, title TEXT, lyrics TEXT);
INSERT INTO semass VALUES ('Sauti Sol', 'KENYA'), ('Nyashinski', 'KENYA'), ('Ken wa Maria', 'KENYA'), ('Bahati O''Neil', 'KENYA'), ('Diamond', 'TANZANIA');
INSERT INTO sesong VALUES
 ('Sauti Sol', 'Morning Rain', 'Rain on the roof at dawn, the city wakes slow'),
 ('Sauti Sol', 'Nairobi Lights', 'Lights on the highway, we sing all night'),
 ('Nyashinski', 'Hill Road', 'Up the hill road, step by step'),
 ('Bahati O''Neil', 'Mama''s Song', 'Mama sang at the door, we came home'),
 ('Diamond', 'Dar Nights', 'Warm nights by the sea');
