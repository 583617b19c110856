#!/usr/bin/env python3
"""Stand-in for the radio's web server, which can't be had: it serves on localhost:8765, the port
that R.string.feeds names. It answers the feed posts (promocao.php, parceiros.php, top.php) with
that feed's items from stubs/feeds.json, and takes the contact and participation posts
(contato.php, participe.php): it checks their fields, keeps them in stubs/sent.txt and answers
success. A post that lacks one of the app's fields or of its form's is refused with 400."""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
APP = ['cliente', 'APPID', 'token', 'bundle_id', 'plataforma']
FORMS = {'contato.php': ['nome', 'email', 'texto'],
         'participe.php': ['nome', 'email', 'cidade', 'estado', 'nascimento', 'telefone', 'titulo']}
with open(os.path.join(HERE, 'feeds.json'), encoding='utf-8') as f:
    FEEDS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        name = self.path.strip('/')
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body).items()}
        if name not in FEEDS and name not in FORMS:
            return self.answer(404, {'erro': 'not found'})
        missing = [f for f in APP + FORMS.get(name, []) if not form.get(f)]
        if name == 'contato.php' and not (form.get('assunto') or form.get('musica')):
            missing.append('assunto')
        if missing:
            return self.answer(400, {'erro': 'missing ' + ', '.join(missing)})
        if name in FEEDS:
            return self.answer(200, FEEDS[name])
        with open(os.path.join(HERE, 'sent.txt'), 'a', encoding='utf-8') as f:
            f.write(json.dumps(dict(form, form=name), ensure_ascii=False) + '\n')
        self.answer(200, {'status': 'ok'})

    def answer(self, code, data):
        body = json.dumps(data, ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', 8765), Handler).serve_forever()
